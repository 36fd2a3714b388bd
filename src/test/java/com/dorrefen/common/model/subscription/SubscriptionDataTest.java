/*
 * Writes a SubscriptionData, with a nested SubscriptionImageData and a one-item list, through Java
 * object serialization and reads it back, expecting an equal object; it fails if any field's value
 * cannot be serialized.
 */
package com.dorrefen.common.model.subscription;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.junit.Test;

/** A subscription as the plan screens hand it on in navigation arguments, which the system may serialize. */
public class SubscriptionDataTest {

    @Test
    public void aSubscriptionWithItsPictureSerializesAndReadsBack() throws Exception {
        SubscriptionData subscription = new SubscriptionData("2026-01-01", "2026-01-01", "2026-02-01", "9.99", "Plan",
                "CN", "active", "s1", "2026-01-01", new SubscriptionImageData("plan", "https://cdn.example/plan.png"),
                Collections.singletonList("monthly"), null, null, 1L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it before the bytes are taken.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(subscription);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // readObject builds a new instance, so this passes only if equals compares fields.
            assertEquals(subscription, in.readObject());
        }
    }
}
