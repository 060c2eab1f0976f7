/*
 * Defines a test task that parses -i, -a, -b and -p values into properties and then runs for about
 * thirty seconds, logging progress. Its id and pri properties form the duplicate key, and
 * collapsing two instances concatenates their argument arrays with the surviving one first.
 */
package mellevex.taskd;

import mellevex.util.GetOpt;
import mellevex.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class TestTask extends IMScript implements Collapsible
{
	protected boolean parseArguments(String[] argv, Properties prpArgs) 
	{
		if (argv == null)
			return false;
		
		boolean bReturn = true;

		try
		{
			// The option string makes each of i, a, b and p take a value.
			GetOpt go = new GetOpt(argv, "i:a:b:p:");
			String opt=null;
			
			// An unrecognised option or a GetOpt error makes the result false, but the loop keeps
			// going, so recognised options are still stored.
			while (null != (opt = go.getNextOption()))
			{
				if ( "i".equals(opt) )
					prpArgs.setProperty("id", go.getArgument());
				else if ("a".equals(opt)) {
					prpArgs.setProperty("a", go.getArgument());
				} else if ("b".equals(opt)) {
					prpArgs.setProperty("b", go.getArgument());					
				} else if ("p".equals(opt)) {
					prpArgs.setProperty("pri", go.getArgument());					
				} else
					bReturn = false;
										
			}
			if  ( 0 != go.getError()  )
				bReturn = false;
		}
		catch ( Throwable th)
		{
			bReturn = false;
		}
		
		return bReturn;
	}

	protected int runCommand(Properties prpArgs, int retry, IMScriptContext context)
	{
		Helper.DEBUG("NewTaskd: TestTask running, args: " + Helper.toString(prpArgs));
		
		// Thirty one-second sleeps make the run last at least thirty seconds; an interrupt only
		// prints its stack trace, and the loop carries on.
		for (int i = 0; i < 30; ++i)
		{
			int j = i/3;
			Helper.DEBUG("NewTaskd: TestTask running... " + (i + j - j));
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return 0;
	}
	
	protected List<String> getResources(Properties args)
	{
		ArrayList<String> resources = new ArrayList<String>();
		return resources;
	}	

	public TaskDuplicate getDuplicateID(Properties args) {
		String id = args.getProperty("id");
		String pri = args.getProperty("pri");
		// Integer.parseInt throws NumberFormatException when pri is absent or is not a decimal
		// integer, so -p must have been given.
		int pr = Integer.parseInt(pri);
		return new TaskDuplicate("TestTask_" + id, pr);
	}
		
	public String[] getCollapsedArguments(String[] argRemains, String[] argDies) {
		if (argRemains == null)
			return argDies;
		if (argDies == null)
			return argRemains;
		// For remaining {"-i","1"} and dying {"-a","x"}, the result is {"-i","1","-a","x"}.
		int aLen = argRemains.length;
		int bLen = argDies.length;
		String [] argRet = new String[aLen+bLen];
		System.arraycopy(argRemains, 0, argRet, 0, aLen);
		System.arraycopy(argDies, 0, argRet, aLen, bLen);
		
		Helper.DEBUG("collapse arguments, remaining:" + Helper.toString(argRemains) + " dying:" + Helper.toString(argDies) + " new:" + Helper.toString(argRet));
		return argRet; 
	}

	protected void cleanup(Properties args) {
		Helper.DEBUG("testtask cleanup runs");
	}	
}
