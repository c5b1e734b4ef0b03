package com.ui.analytics.reporting;

/**
 * Represents an container of objects which can be sent in batches, to deliver accumulated objects collection
 * outside of the project.
 *
 * @param <E> type of objects stored and handled by the storage
 */
public interface EventBuffer<E> {

  /**
   * Check if {@code event} is already in container
   *
   *
   * @param event which has to be checked
   * @return {@code true} when contains {@code event}, {@code false} otherwise.
   */
  boolean containsCrash(E event);

  /**
   * Tries to add data to storage.
   *
   * @param event object to add
   * @return true if data was added, false otherwise
   */
  boolean offer(E event);

  /**
   * Flushes the storage when it have any content. When the storage has no data none action should be performed.
   *
   * @throws ReportingException if flushing fails
   */
  void flush() throws ReportingException;

  /**
   * Obtains the size of storage.
   *
   * @return size of stored collection
   */
  int size();
}
