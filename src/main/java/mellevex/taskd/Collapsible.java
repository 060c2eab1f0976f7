/*
 * Lets a task merge with a queued duplicate so that only one copy runs.
 */
package mellevex.taskd;

import java.util.Properties;

public interface Collapsible
{
	TaskDuplicate getDuplicateID(Properties args);

	String[] getCollapsedArguments(String[] argRemains, String[] argDies);
}
