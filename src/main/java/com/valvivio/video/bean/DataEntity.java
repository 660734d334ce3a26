/*
 * The answer of a call that only reports that it was done (such as a follow); no caller reads
 * anything from it.
 */
package com.valvivio.video.bean;

public class DataEntity {
}
