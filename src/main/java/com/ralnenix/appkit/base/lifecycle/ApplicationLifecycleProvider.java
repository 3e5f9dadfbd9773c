package com.ralnenix.appkit.base.lifecycle;

/*
* Provider for the application lifecycle state
*/
public interface ApplicationLifecycleProvider {

}
