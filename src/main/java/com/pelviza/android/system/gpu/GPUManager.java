package com.pelviza.android.system.gpu;

import android.content.Context;
import android.system.gpu.GPUHandler;
import android.util.Log;

import java.io.IOException;

/**
 * Manager class for the GPU.
 */

public class GPUManager {

  /**
   * Attribute for the tag name in case of logging.
   */
  private static final String TAG = "GPUManager";

  /**
   * Attribute for the error context to be null.
   */
  private static final String ERROR_CONTEXT_NULL = "Context cannot be null";

  /**
   * Handler for the system services.
   */
  private GPUHandler handler;

  /**
   * Constructor for {@code GPUManager}.
   * 
   * @param context The context used to obtain the GPU service.
   */
  public GPUManager(Context context) {
    // Check the context
    if (context == null) {
      // The null context is logged before the throw, so the failure shows in logcat even if the
      // caller catches the exception.
      Log.e(TAG, ERROR_CONTEXT_NULL);
      // This fails before any service lookup, so no manager exists without a handler request.
      throw new NullPointerException(ERROR_CONTEXT_NULL);
    }
    // Obtain the system services handler
    handler = (GPUHandler) context.getSystemService("gpu");
  }

  /**
   * Gets the minimum multiplier value of the GPU.
   * 
   * @return The minimum multiplier value.
   */
  public int getMinMultiplier() throws IOException {
    // The value and any IOException from the handler pass through without being changed or checked
    // here.
    return handler.getMinMultiplier();
  }

  /**
   * Gets the multiplier value of the GPU.
   * 
   * @return The multiplier value.
   */
  public int getMultiplier() throws IOException {
    return handler.getMultiplier();
  }

  /**
   * Sets the minimum multiplier value to be set.
   * 
   * @param value The min multiplier value to be set.
   * 
   * @return The value returned by the GPU handler.
   */
  public int setMinMultiplier(int value) throws IOException {
    // The value is forwarded as given, with no range check, and the handler's result is returned
    // as is.
    return handler.setMinMultiplier(value);
  }

  /**
   * Sets the multiplier value to the GPU.
   * 
   * @param value The multiplier value to be set.
   * 
   * @return The value returned by the GPU handler.
   */
  public int setMultiplier(int value) throws IOException {
    // The value is forwarded as given, with no range check, and the handler's result is returned
    // as is.
    return handler.setMultiplier(value);
  }
}
