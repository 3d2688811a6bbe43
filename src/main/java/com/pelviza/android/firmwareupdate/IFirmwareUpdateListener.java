package com.pelviza.android.firmwareupdate;

/**
 * This interface represents the possible events of a Firmware Update operation.
 */
public interface IFirmwareUpdateListener {

	/**
	 * Called when an error occurs during update packages installation.
	 * 
	 * @param  error a readable error to describe what happened.
	 */
	public void onError(String error);

	/**
	 * Called when the update package has been copied to a new location, after 
	 * {@link #updatePackageCopyStarted() updatePackageCopyStarted()}.
	 */
	public void updatePackageCopyFinished();

	/**
	 * Called when the update package starts being copied to a new location, before 
	 * {@link #updatePackageCopyFinished() updatePackageCopyFinished()}.
	 */
	public void updatePackageCopyStarted();

	/**
	 * Called when an update operation has started.
	 */
	public void updateStarted();
	
	/**
	 * Called on update package verification progress.
	 * 
	 * @param  percentage percentage of completeness.
	 */
	public void verifyProgress(int percentage);

	/**
	 * Called when a verify operation has finished.
	 */
	public void verifyFinished();
	
	/**
	 * Called when a verify operation has started, before 
	 * {@link #verifyFinished() verifyFinished()}.
	 */
	public void verifyStarted();
}
