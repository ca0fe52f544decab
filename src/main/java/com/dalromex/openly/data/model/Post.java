/*
 * Maps a post node of the Firebase Realtime Database to an object through its getters and setters,
 * and turns it back into a key-value map for writes. Likes are kept as a map from user id to true
 * beside a separate counter, and LikePostHandler keeps the two in step inside a database
 * transaction by flipping the given user's like on each run.
 */
package com.dalromex.openly.data.model;

import com.google.firebase.database.MutableData;
import com.google.firebase.database.PropertyName;
import com.google.firebase.database.Transaction;

import java.util.HashMap;
import java.util.Map;

public class Post {

  private String user_uid;
  private String content;
  private String gender;
  private String handle;
  private double lat;
  private double lon;
  private long timestamp;
  /**
   * The annotation fixes the database key as reply_count; without it the getter getReplyCount
   * would map to replyCount.
   */
  @PropertyName("reply_count") private int reply_count = 0;
  @PropertyName("likes_count") private int likes_count = 0;
  //User ids who liked the post.
  private Map<String, Boolean> likes;

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getGender() {
    return gender;
  }

  public String getContent() {
    return content;
  }

  @PropertyName("reply_count") public int getReplyCount() {
    return reply_count;
  }

  public Map<String, Boolean> getLikes() {
    // Created on first access, so a post stored without a likes child still gives a map the
    // transaction can add to and remove from.
    if (likes == null) likes = new HashMap<>();
    return likes;
  }

  public void setReplyCount(int reply_count) {
    this.reply_count = reply_count;
  }

  public int getLikes_count() {
    return likes_count;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getHandle() {
    return handle;
  }

  public void setHandle(String handle) {
    this.handle = handle;
  }

  public String getUser_uid() {
    return user_uid;
  }

  public void setUser_uid(String user_uid) {
    this.user_uid = user_uid;
  }

  public boolean isMale() {
    // Case-insensitive, so "Male" and "MALE" give true, while null or any other text gives false.
    return getGender() != null && getGender().equalsIgnoreCase("male");
  }

  public void setLikesCount(int likes_count) {
    this.likes_count = likes_count;
  }

  public HashMap<String, Object> toMap() {
    // The likes map is not put in the result, so only the counter travels with this map.
    HashMap<String, Object> result = new HashMap<>();
    result.put("content", content);
    result.put("gender", gender);
    result.put("user_uid", user_uid);
    result.put("reply_count", reply_count);
    result.put("handle", handle);
    result.put("likes_count", likes_count);
    result.put("lat", lat);
    result.put("lon", lon);
    result.put("timestamp", timestamp);

    return result;
  }

  /**
   * Subclasses still have to supply onComplete to learn whether the toggle was committed.
   */
  public abstract static class LikePostHandler implements Transaction.Handler {

    private final String userId;

    public LikePostHandler(String userId) {
      this.userId = userId;
    }

    @Override public Transaction.Result doTransaction(MutableData mutableData) {
      Post post = mutableData.getValue(Post.class);
      // The database may first run the transaction with no value at the node; returning the data
      // unchanged lets it run again once the stored post arrives.
      if (post == null) {
        return Transaction.success(mutableData);
      }

      // Example: a post with likes_count 3 whose likes include this user drops to 2 and loses the
      // entry; otherwise it goes to 4 and gains it.
      if (post.getLikes().containsKey(userId)) {
        post.setLikesCount(post.getLikes_count() - 1);
        post.getLikes().remove(userId);
      } else {
        // Like the post and add self to likes
        post.setLikesCount(post.getLikes_count() + 1);
        post.getLikes().put(userId, true);
      }

      // Write back only what changed, so the post's other fields stay as stored, and report
      // transaction success
      mutableData.child("likes_count").setValue(post.getLikes_count());
      mutableData.child("likes").setValue(post.getLikes());
      return Transaction.success(mutableData);
    }
  }
}
