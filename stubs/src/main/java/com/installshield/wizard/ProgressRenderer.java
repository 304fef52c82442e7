package com.installshield.wizard;

import com.installshield.util.Progress;

/** Stand-in for the installer framework's progress display. */
public interface ProgressRenderer {
    void updateProgress(Progress progress);
}
