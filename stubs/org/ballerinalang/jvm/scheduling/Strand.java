// Stand-in for the runtime's Strand, which is not used here: only what the module calls.
package org.ballerinalang.jvm.scheduling;

/**
 * The state of one line of execution. A suspended call leaves its frames in frames, below
 * resumeIndex; the caller sets yield, blockedOnExtern and returnValue as a scheduler would.
 */
public class Strand {
    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public boolean blockedOnExtern;
    public Object returnValue;
    public boolean yield;

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
