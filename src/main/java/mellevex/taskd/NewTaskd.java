/*
 * Polls a task directory once a second. Each file in it holds a class name, a type word, a
 * priority and arguments. Each file is read and deleted, its class is instantiated as an IMScript,
 * and its arguments are parsed. Collapsible tasks that share a duplicate id are merged into one
 * entry. Every task that survives then runs in queue order, followed by its cleanup.
 */
package mellevex.taskd;

import mellevex.util.CreateTaskFile;
import mellevex.util.Helper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class NewTaskd
{
	public static void main(String[] args) throws Exception
	{
		while (true)
		{
			runTasks();
			Thread.sleep(1000);
		}
	}

	static void runTasks() throws Exception
	{
		File[] files = CreateTaskFile.taskDir.listFiles();
		// File names begin with System.nanoTime(), so sorting by name follows creation order while
		// those numbers have the same digit count.
		Arrays.sort(files);
		Map<String, IMScript> tasks = new LinkedHashMap<String, IMScript>();
		for (File file : files)
		{
			try
			{
				// Embedded spaces split arguments too. For example, "Task class 1 -i 7 -a x" gives
				// argv {-i, 7, -a, x}.
				String[] words = new String(Files.readAllBytes(file.toPath())).split("\\s+");
				// Deleting before parsing means a file that fails anywhere below is dropped rather
				// than reread on the next pass.
				file.delete();
				IMScript task = (IMScript) Class.forName(words[0]).newInstance();
				task.pri = Integer.parseInt(words[2]);
				task.argv = Arrays.copyOfRange(words, 3, words.length);
				task.prpArgs.setProperty("pri", words[2]);
				if (!task.parseArguments(task.argv, task.prpArgs))
					throw new Exception("bad arguments");
				String key = file.getName();
				if (task instanceof Collapsible)
				{
					TaskDuplicate dup = ((Collapsible) task).getDuplicateID(task.prpArgs);
					key = dup.id;
					task.pri = dup.priority;
					IMScript other = tasks.get(key);
					if (other != null)
					{
						// A tie keeps the entry already queued. With other.pri 1 and task.pri 2,
						// the new task remains and absorbs the old one's argv.
						IMScript remains = other.pri >= task.pri ? other : task;
						IMScript dies = remains == other ? task : other;
						remains.argv = ((Collapsible) remains).getCollapsedArguments(remains.argv, dies.argv);
						// Reparsing makes prpArgs reflect the merged argv.
						remains.parseArguments(remains.argv, remains.prpArgs);
						task = remains;
					}
				}
				// A merge reuses an existing key, so the LinkedHashMap keeps the merged task at
				// its first duplicate's position.
				tasks.put(key, task);
			}
			catch (Exception e)
			{
				Helper.DEBUG("NewTaskd: dropped " + file + ": " + e);
			}
		}
		for (IMScript task : tasks.values())
		{
			try
			{
				task.runCommand(task.prpArgs, 0, new IMScriptContext());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Runs even after runCommand throws, because the exception is caught just above.
			task.cleanup(task.prpArgs);
		}
	}
}
