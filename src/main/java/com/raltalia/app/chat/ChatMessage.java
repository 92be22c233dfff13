/*
 * Holds one chat message's text, time and date, and whether this user sent it.
 */
package com.raltalia.app.chat;

public class ChatMessage {
	/**
	 * True when this user sent the message.
	 */
	public boolean sentByMe;
	public String message;
	public String time;
	public String date;

	public ChatMessage(boolean sentByMe, String message, String time, String date) {
		super();
		this.sentByMe = sentByMe;
		this.message = message;
		this.time = time;
		this.date = date;
	}
	 
}
