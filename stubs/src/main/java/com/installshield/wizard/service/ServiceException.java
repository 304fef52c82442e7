package com.installshield.wizard.service;

/** Stand-in for the installer framework's checked service failure. */
public class ServiceException extends Exception {
    public ServiceException(String message) { super(message); }
    public ServiceException(String message, Throwable cause) { super(message, cause); }
}
