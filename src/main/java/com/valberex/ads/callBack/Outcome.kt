/*
 * Result of one video play: reward earned, task-intercept flag and scene.
 */
package com.valberex.ads.callBack

class Outcome(val isRewarded: Boolean, val taskIntercept: Boolean, val scene: Int)
