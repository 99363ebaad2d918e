package com.finder.ij.h;

/** Stand-in for the ad SDK's error; the stand-in ads never fail, so none is made. */
public class ADError {
}
