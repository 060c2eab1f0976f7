/*
 * Base class for a queued task. NewTaskd fills argv, pri and the "pri" property from the task
 * file, calls parseArguments, then runCommand, and finally cleanup.
 */
package mellevex.taskd;

import java.util.List;
import java.util.Properties;

public abstract class IMScript
{
	String[] argv;
	Properties prpArgs = new Properties();
	/**
	 * Set from the file's priority word, but replaced by TaskDuplicate.priority for collapsible
	 * tasks.
	 */
	int pri;

	protected abstract boolean parseArguments(String[] argv, Properties prpArgs);

	protected abstract int runCommand(Properties prpArgs, int retry, IMScriptContext context);

	protected abstract List<String> getResources(Properties args);

	protected void cleanup(Properties args)
	{
	}
}
