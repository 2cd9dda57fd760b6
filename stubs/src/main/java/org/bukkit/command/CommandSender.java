// Stand-in for the Bukkit API's CommandSender: the console or a player; what reaches it is printed.
package org.bukkit.command;

public class CommandSender {
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		print(message);
	}

	protected void print(String line) {
		System.out.println("[" + name + "] " + line);
	}
}
