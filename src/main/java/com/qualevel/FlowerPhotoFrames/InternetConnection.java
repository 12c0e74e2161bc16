/*
 * Declares an empty public class; it holds no state and does nothing.
 */
package com.qualevel.FlowerPhotoFrames;

public class InternetConnection {
}
