/*
 * Holds one chat message as a plain bean that Firebase's snapshot mapping fills through the
 * no-argument constructor and setters. Readers go through build, which never hands back null.
 * toMap gives the same five properties as a key-value map.
 */
package com.dalromex.openly.data.model;

import com.google.firebase.database.DataSnapshot;

import java.util.HashMap;
import java.util.Map;

/**
 * One chat message under "messages/<id>": either text or an image URL. The timestamp is in
 * seconds.
 */
public class ChatMessage {

    private String fromId;
    private String toId;
    private String text;
    private String imageUrl;
    /**
     * Boxed so a missing timestamp stays null rather than 0; CListAdapter lets a message with a
     * null timestamp replace any row it is compared with.
     */
    private Long timeStamp;

    /**
     * A missing message gives an empty ChatMessage rather than null.
     */
    public static ChatMessage build(DataSnapshot dataSnapshot) {
        // getValue gives null when the snapshot holds no value, and the next line turns that into
        // a message whose fields are all null.
        ChatMessage message = dataSnapshot.getValue(ChatMessage.class);
        return message != null ? message : new ChatMessage();
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Keys match the property names, and null fields are still put, as null values, so the map
     * always has all five keys.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("fromId", fromId);
        result.put("toId", toId);
        result.put("text", text);
        result.put("imageUrl", imageUrl);
        result.put("timeStamp", timeStamp);
        return result;
    }
}
