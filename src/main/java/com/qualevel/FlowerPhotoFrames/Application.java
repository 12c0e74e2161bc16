/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.qualevel.FlowerPhotoFrames;

public class Application {
}
