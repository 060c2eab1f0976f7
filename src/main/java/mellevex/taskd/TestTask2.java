/*
 * Defines a task that accepts any arguments and needs no resources; when run, it logs its
 * properties and calls CreateTaskFile.createTask naming mellevex.taskd.TestTask before returning
 * 0.
 */
package mellevex.taskd;

import mellevex.util.CreateTaskFile;
import mellevex.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class TestTask2 extends IMScript
{
	protected boolean parseArguments (String[] argv, Properties prpArgs) 
	{
		return true;
	}
	protected int runCommand (Properties prpArgs, int retry, IMScriptContext context)
	{
		Helper.DEBUG("NewTaskd: TestTask2 running, args: " + Helper.toString(prpArgs));
		// Every argument after the "class" string is passed as null or 0.
		CreateTaskFile.createTask("CALLBACK_HOOK", "mellevex.taskd.TestTask", 
				"class", null, null, null, null, 0);
		return 0;
	}
	protected List<String> getResources (Properties args)
	{
		ArrayList<String> resources = new ArrayList<String>();
		return resources;
	}
}
