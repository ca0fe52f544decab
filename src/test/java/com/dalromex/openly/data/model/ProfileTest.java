/*
 * Writes a Profile to JSON through a Gson that has the app's type adapter factory, reads it back
 * and requires the result to equal the original under Profile's equals. The profile carries a
 * nested Name, a null avatar and a date of 86400000 ms, one day after the epoch, so each of these
 * must survive the round trip.
 */
package com.dalromex.openly.data.model;

import static org.junit.Assert.assertEquals;

import com.dalromex.openly.util.MyGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Date;

public class ProfileTest {

    @Test
    public void profileWrittenToJsonReadsBackEqual() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create()).create();
        Profile profile = Profile.builder()
                .setEmail("sam@example.com")
                .setHexColor("#1E6FD9")
                .setName(Name.create("Sam", "Lee"))
                .setAvatar(null)
                .setBio("hi")
                .setDateOfBirth(new Date(86400000L))
                .build();

        String json = gson.toJson(profile);

        assertEquals(profile, gson.fromJson(json, Profile.class));
    }
}
