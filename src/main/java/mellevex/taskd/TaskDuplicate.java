/*
 * Pairs the key that identifies duplicate tasks with the priority the task should take.
 */
package mellevex.taskd;

public class TaskDuplicate
{
	String id;
	int priority;

	public TaskDuplicate(String id, int priority)
	{
		this.id = id;
		this.priority = priority;
	}
}
