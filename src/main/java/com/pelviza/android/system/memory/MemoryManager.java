package com.pelviza.android.system.memory;

import android.content.Context;
import android.system.memory.MemoryHandler;
import android.util.Log;

import java.io.IOException;

/**
 * Manager class for the {@code MemoryHandler} component.
 */
public class MemoryManager {

  /**
   * Tag for the manager name in the logs.
   */
  private static final String TAG = "MemoryManager";

  /**
   * Attribute for invalid context errors.
   */
  private static final String ERROR_CONTEXT_NULL = "Context cannot be null";

  /**
   * Handler for the system services.
   */
  private MemoryHandler handler;

  /**
   * Constructor for {@code MemoryManager}.
   * 
   * @param context The context used to obtain the memory service.
   */
  public MemoryManager(Context context) {
    // The check comes before the "memory" service lookup, so a null context never reaches
    // getSystemService.
    if (context == null) {
      // The failure is logged under this manager's tag as well as thrown.
      Log.e(TAG, ERROR_CONTEXT_NULL);
      throw new NullPointerException(ERROR_CONTEXT_NULL);
    }
    // Obtain the system services handler
    handler = (MemoryHandler) context.getSystemService("memory");
  }

  /**
   * Gets the available memory in the system.
   * 
   * @return The available memory in the system.
   * @throws IOException Exception if a problem occurs.
   */
  public long getAvailableMemory() throws IOException {
    // Each getter returns the handler's value directly. No units are converted and no caching is
    // done, so every call reads again.
    return handler.getAvailableMemory();
  }

  /**
   * Gets the cached memory in the system.
   * 
   * @return The cached memory in the system.
   * @throws IOException Exception if a problem occurs.
   */
  public long getCachedMemory() throws IOException {
    return handler.getCachedMemory();
  }

  /**
   * Gets the free memory in the system.
   * 
   * @return The free memory in the system.
   * @throws IOException Exception if a problem occurs.
   */
  public long getFreeMemory() throws IOException {
    return handler.getFreeMemory();
  }

  /**
   * Gets the total (physical) memory in the system.
   * 
   * @return The total (physical) memory in the system.
   * @throws IOException Exception if a problem occurs.
   */
  public long getTotalMemory() throws IOException {
    // An IOException from the handler reaches the caller unchanged.
    return handler.getTotalMemory();
  }
}
