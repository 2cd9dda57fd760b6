// Stand-in for the Bukkit API's Command, with PluginCommand's executor: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false the sender gets the usage, with <command> replaced by the label. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}
}
