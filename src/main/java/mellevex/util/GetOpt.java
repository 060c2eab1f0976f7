/*
 * Wraps GNU Getopt so that options come back as one-character strings and the end of the options
 * comes back as null. It also counts the errors found along the way.
 */
package mellevex.util;

import gnu.getopt.Getopt;

public class GetOpt extends Getopt
{
	private int error;

	public GetOpt(String[] argv, String optstring)
	{
		super("GetOpt", argv, optstring);
	}

	public String getNextOption()
	{
		int c = getopt();
		if (c == -1)
			return null;
		// Getopt returns '?' for an unknown option or a missing option argument.
		if (c == '?')
			++error;
		return String.valueOf((char) c);
	}

	public String getArgument()
	{
		return getOptarg();
	}

	public int getError()
	{
		return error;
	}
}
