/*
 * Queues four task files, runs a single NewTaskd pass and captures standard output. It expects the
 * two "-i 7" tasks to merge into one run and the other two files to be dropped.
 */
package mellevex.taskd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

import static mellevex.util.CreateTaskFile.*;
import static org.junit.Assert.*;

public class NewTaskdTest
{
	@Test
	public void runsQueuedTasks() throws Exception
	{
		for (File file : taskDir.listFiles())
			file.delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		String task = "mellevex.taskd.TestTask";
		createTask("a", task, "class", "-i 7 -a x", null, null, null, 1);
		createTask("b", task, "class", "-i 7 -b y", null, null, null, 2);
		createTask("c", task, "class", "-z", null, null, null, 0);
		createTask("d", task + "2", "class", null, null, null, null, 0);
		NewTaskd.runTasks();
		String[] runs = out.toString().split("TestTask running, args: ");
		assertEquals(2, runs.length);
		// The merged run must carry both tasks' options and the priority written for file "b".
		assertTrue(runs[1].contains("a=x") && runs[1].contains("b=y") && runs[1].contains("pri=2"));
		// Every file read during the pass is deleted, so any file left over must have been written
		// during the pass.
		assertEquals(1, taskDir.list().length);
	}
}
