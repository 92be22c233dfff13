package com.raltalia.app.iface;

/**
 * Listener type for switching from the address book.
 */
public interface AddressFagmentSwitchListener {
}
