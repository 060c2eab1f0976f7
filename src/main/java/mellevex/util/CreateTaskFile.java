/*
 * Queues a task by writing one line to a file in the directory named by the taskd.dir system
 * property, "tasks" by default. The directory is created when the class loads.
 */
package mellevex.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class CreateTaskFile
{
	public static File taskDir = new File(System.getProperty("taskd.dir", "tasks"));

	static
	{
		taskDir.mkdirs();
	}

	public static void createTask(String hook, String command, String type, String arg1, String arg2, String arg3, String arg4, int pri)
	{
		// The line is "command type pri" followed by each non-null argument. For example, ("T",
		// "class", "-z", null, null, null, 0) gives "T class 0 -z".
		String line = command + " " + type + " " + pri;
		for (String arg : new String[] {arg1, arg2, arg3, arg4})
			if (arg != null)
				line += " " + arg;
		try
		{
			// A name such as "123456789-a" keeps files unique and sortable by creation time.
			Files.write(new File(taskDir, System.nanoTime() + "-" + hook).toPath(), line.getBytes());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
