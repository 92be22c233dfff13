package com.raltalia.app.chat;

/**
 * A single chat line. Its fields are public and can be changed after construction.
 */
public class ChatMessage {
	/**
	 * Indicates which side of the conversation the message is on.
	 */
	public boolean left;
	public String message;
	public String time;
	public String date;

	public ChatMessage(boolean left, String message, String time, String date) {
		super();
		this.left = left;
		this.message = message;
		this.time = time;
		this.date = date;
	}
	 
}
