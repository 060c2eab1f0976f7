/*
 * Empty per-run context that NewTaskd creates fresh for each runCommand call.
 */
package mellevex.taskd;

public class IMScriptContext
{
}
