/*
 * The locks that guard the services' shared repository data.
 */
package com.ibm.isclite.service.datastore;

public interface IReadWriteLocks {
	/**
	 * Fields of an interface are implicitly public static final, so each lock is a single instance
	 * shared across the JVM; a ReentrantReadWriteLock lets many readers in at once but one writer
	 * alone.
	 */
	java.util.concurrent.locks.ReadWriteLock navigationService = new java.util.concurrent.locks.ReentrantReadWriteLock();
	java.util.concurrent.locks.ReadWriteLock favoriteService = new java.util.concurrent.locks.ReentrantReadWriteLock();
	java.util.concurrent.locks.ReadWriteLock eventingService = new java.util.concurrent.locks.ReentrantReadWriteLock();
	java.util.concurrent.locks.ReadWriteLock portletEntityService = new java.util.concurrent.locks.ReentrantReadWriteLock();
}
