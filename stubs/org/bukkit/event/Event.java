// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_INTERACT
	}

	/**
	 * Bukkit has more priorities than Normal.
	 */
	public enum Priority {
		Normal
	}

	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
