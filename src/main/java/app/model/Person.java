/*
 * Plain holder for one listed person, with name, age, distance and hobbies kept as text and a
 * photo drawable.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class Person {
    public String name, age, distance, hobbies;
    public Drawable photo;

    public Person(String name, String age, String distance, String hobbies, Drawable photo) {
        this.name = name;
        this.age = age;
        this.distance = distance;
        this.hobbies = hobbies;
        this.photo = photo;
    }
}
