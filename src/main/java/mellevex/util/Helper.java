/*
 * Prints debug text to standard output and formats Properties and string arrays for logging.
 */
package mellevex.util;

import java.util.Arrays;
import java.util.Properties;

public class Helper
{
	public static void DEBUG(String s)
	{
		System.out.println(s);
	}

	public static String toString(Properties p)
	{
		return p.toString();
	}

	public static String toString(String[] a)
	{
		return Arrays.toString(a);
	}
}
