/*
 * Declares an empty public class Playermovement in the api package.
 */
package me.bukkit.bluethefox.api;

public class Playermovement {

}
