/*
 * Encoding serializes this wrapper with Java object streams and turns each byte into two lowercase
 * hex digits; decoding turns the digit pairs back into bytes and deserializes. The cookie field is
 * transient, so default serialization skips it, and the private writeObject and readObject hooks
 * carry the cookie as its separate fields in a fixed order. encode stores the cookie on this
 * instance before writing it, and decode returns the cookie rebuilt on the deserialized copy.
 */
package com.dorrefen.foreoasianapp.base.persistentcookiejar.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Turns a cookie into a hex string for the preferences file and back. A string that can't be read
 * decodes to null.
 */
public class SerializableCookie implements Serializable {

    private static final long serialVersionUID = 1L;

    private transient Cookie cookie;

    public String encode(Cookie cookie) {
        this.cookie = cookie;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // Masking with 0xff turns a negative byte into 0 to 255 before formatting, e.g. (byte)
            // -1 becomes 255 and then "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public Cookie decode(String encodedCookie) {
        // Each two hex digits make one byte, e.g. "ff" gives 255 and then (byte) -1; an odd last
        // digit is dropped by the halving.
        byte[] bytes = new byte[encodedCookie.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(encodedCookie.substring(i * 2, i * 2 + 2), 16);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableCookie) in.readObject()).cookie;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        // -1 stands for a session cookie, and readObject checks for it; only persistent cookies
        // store their expiry time.
        out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1);
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    /**
     * The fields must be read in exactly the order writeObject wrote them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Cookie.Builder builder = new Cookie.Builder()
                .name((String) in.readObject())
                .value((String) in.readObject());
        long expiresAt = in.readLong();
        // A session cookie gets no expiresAt call, so the builder again makes it non-persistent.
        if (expiresAt != -1) {
            builder.expiresAt(expiresAt);
        }
        // The domain is kept until the host-only flag is read, because that flag decides which
        // builder method takes it.
        String domain = (String) in.readObject();
        builder.path((String) in.readObject());
        if (in.readBoolean()) {
            builder.secure();
        }
        if (in.readBoolean()) {
            builder.httpOnly();
        }
        if (in.readBoolean()) {
            // hostOnlyDomain makes the cookie match only that exact host; domain also lets it
            // match subdomains.
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        cookie = builder.build();
    }
}
