/*
 * Holds only the user id; UdemyApplication builds it from the stored id.
 */
package com.veltaren.android.dao.model;

public class User {
    private Long id;

    public User(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
