/*
 * String constants naming the actions for opening a post or a chat.
 */
package com.dalromex.openly.util;

public class Const {

    public static final String ACTION_OPEN_POST = "OPEN_POST";
    public static final String ACTION_OPEN_CHAT = "OPEN_CHAT";

}
