package com.installshield.util;

/** Stand-in for the installer framework's progress state handed to a progress renderer. */
public interface Progress {
    void setStatusDescription(String description);
    void setStatusDetail(String detail);
    void setPercentComplete(int percent);
    String getStatusDescription();
    int getPercentComplete();
}
