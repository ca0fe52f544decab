/*
 * Plain bean for one reply in a post's thread, filled by property name when read from a snapshot.
 * toMap gives all four fields, but only handle and message have getters, so readers such as the
 * discussion list see just those two.
 */
package com.dalromex.openly.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One entry of a post's thread under "post-discussion/<postKey>".
 */
public class PostDiscussion {

    private String fromId;
    private String gender;
    private String handle;
    private String message;

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * fromId and gender have no getters, so this map is the only shown way their values leave the
     * object.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("fromId", fromId);
        result.put("gender", gender);
        result.put("handle", handle);
        result.put("message", message);
        return result;
    }
}
