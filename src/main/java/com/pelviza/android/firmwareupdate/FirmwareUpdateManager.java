package com.pelviza.android.firmwareupdate;

import android.content.Context;
import android.firmwareupdate.FirmwareUpdateHandler;
import android.firmwareupdate.FirmwareUpdateListenerImpl;
import android.util.Log;

import java.io.IOException;

/**
 * This class represents the Firmware Update Manager. It provides methods 
 * to upgrade the Android OS firmware or the applications.
 */
public class FirmwareUpdateManager {
	
	private static final String TAG = "FirmwareUpdateManager";
	private static final String ERROR_CONTEXT_NULL = "Context cannot be null";
	private static final String ERROR_UPDATE_PACKAGE_NULL = "Update package path cannot be null";
	private static final String ERROR_LISTENER_NULL = "Listener cannot be null";

	/**
	 * Set once in the constructor. All install and wipe calls delegate to it.
	 */
	private FirmwareUpdateHandler handler;
	
	/**
	 * Constructor of the Firmware Update Manager class.
	 * 
	 * @param  context {@code Context} for the Firmware Update Manager.
	 * 
	 * @throws NullPointerException if {@code context} is {@code null}.
	 */
	public FirmwareUpdateManager(Context context)
	{
		if (context == null) {
			Log.e(TAG, ERROR_CONTEXT_NULL);
			throw new NullPointerException(ERROR_CONTEXT_NULL);
		}

		// The cast assumes the "firmware_update" service is a FirmwareUpdateHandler. An unknown
		// service name leaves this null.
		this.handler = (FirmwareUpdateHandler) context.getSystemService("firmware_update");
	}

	/**
	 * Checks if the {@code listener} is {@code null} or not.
	 * 
	 * @param listener {@code IFirmwareUpdateListener} object. It cannot be
	 *			{@code null}.
	 *
	 * @throws NullPointerException if {@code listener} is {@code null}.
	 */
	private void checkListener(IFirmwareUpdateListener listener)
	{
		// The error is logged before the throw, so it also shows up in the device log.
		if (listener == null) {
			Log.e(TAG, ERROR_LISTENER_NULL);
			throw new NullPointerException(ERROR_LISTENER_NULL);
		}
	}

	/**
	 * Checks if the {@code updatePackage} is {@code null} or not.
	 * 
	 * @param  updatePackage The full path to the update package. It cannot be {@code null}.
	 * 
	 * @throws NullPointerException if {@code updatePackage} is {@code null}.
	 */
	private void checkUpdatePackage(String updatePackage)
	{
		if (updatePackage == null) {
			Log.e(TAG, ERROR_UPDATE_PACKAGE_NULL);
			throw new NullPointerException(ERROR_UPDATE_PACKAGE_NULL);
		}
	}

	/**
	 * Installs the application at the location {@code applicationPath}. 
	 * 
	 * @param  applicationPath The full path of the application. It cannot be {@code null}.
	 * @param  doCopy Whether the application needs to be copied.
	 * 
	 * @throws NullPointerException if {@code applicationPath} is {@code null}.
	 * @throws IOException if the application cannot be installed. 
	 */
	public void installApplication(String applicationPath, boolean doCopy) throws IOException 
	{	
		// This check throws without logging, unlike the other argument checks in this class.
		if (applicationPath == null)
			throw new NullPointerException("Application path cannot be null.");

		this.handler.installApplication(applicationPath, doCopy);
	}

	/**
	 * Installs the update package located at the location {@code updatePackage}.
	 * 
	 * @param  updatePackage The full path to the update package. It cannot be {@code null}.
	 * @param  listener {@code IFirmwareUpdateListener} object to notify the different steps of the
	 *		   installation process. It cannot be {@code null}.
	 * @param  doCopy Whether the update package needs to be copied.
	 * @param  extra A String with extra information about the update process.
	 *
	 * @throws NullPointerException if {@code updatePackage} or {@code listener} is {@code null}.
	 */
	public void installUpdatePackage(final String updatePackage, final IFirmwareUpdateListener listener, boolean doCopy, String extra)
	{
		// Both checks run before the handler is called, so a null argument never starts an
		// install. The package path is checked first, so if both are null the exception names the
		// package path.
		checkUpdatePackage(updatePackage);

		checkListener(listener);

		// Adapter that forwards each backing callback unchanged to the caller's listener. The
		// handler decides the thread and order of these calls.
		FirmwareUpdateListenerImpl listenerImpl = new FirmwareUpdateListenerImpl() {
			public void onError(String error) {
				listener.onError(error);
			}

			public void updatePackageCopyFinished() {
				listener.updatePackageCopyFinished();
			}

			public void updatePackageCopyStarted() {
				listener.updatePackageCopyStarted();
			}

			public void updateStarted() {
				listener.updateStarted();
			}

			public void verifyProgress(int progress) {
				listener.verifyProgress(progress);
			};

			public void verifyFinished() {
				listener.verifyFinished();
			}

			public void verifyStarted() {
				listener.verifyStarted();
			}
		};
		// doCopy and extra are passed through unchecked, and extra may be null.
		this.handler.installUpdatePackage(updatePackage, listenerImpl, doCopy, extra);
	}

	/**
	 * Wipes the cache partition. 
	 *
	 * @throws IOException if the cache wiping caused an error during the process. 
	 */
	public void wipeCache() throws IOException
	{	
		// Null selects the default cache partition.
		wipeCache(null);
	}

	/**
	 * The only difference between this method and {@link #wipeCache() wipeCache()} is
	 * that in this one the user can provide a specific path to wipe the partition.
	 * 
	 * @param  partitionPath The partition by path to wipe or {@code null} to use the 
	 * 		   default one. 
	 * 
	 * @throws IOException if the cache wiping caused an error during the process.
	 */
	public void wipeCache(String partitionPath) throws IOException
	{	
		this.handler.wipeCache(partitionPath);
	}

	/**
	 * Wipes the userdata partition.
	 *
	 * @throws IOException if the userdata wiping caused an error during the process.
	 */
	public void wipeUserData() throws IOException
	{	
		// Null selects the default userdata partition, and no UI is shown.
		wipeUserData(null, false);
	}

	/**
	 * The only difference between this method and {@link #wipeUserData() wipeUserData()} is
	 * that in this one the user can provide a specific path to wipe the partition.
	 * 
	 * @param  partitionPath The partition by path to wipe or {@code null} to use the 
	 * 		   default one.
	 * 
	 * @throws IOException if the userdata wiping caused an error during the process.
	 */
	public void wipeUserData(String partitionPath) throws IOException
	{
		// Same as the three-argument form with no UI shown.
		wipeUserData(partitionPath, false);
	}

	/**
	 * Wipes the userdata partition at the given path.
	 * 
	 * @param  partitionPath The partition by path to wipe or {@code null} to use the 
	 * 		   default one.
	 * @param  showUI Whether to show a user interface.
	 *
	 * @throws IOException if the userdata wiping caused an error during the process.
	 */
	public void wipeUserData(String partitionPath, boolean showUI) throws IOException
	{
		this.handler.wipeUserData(partitionPath, showUI);
	}
}
