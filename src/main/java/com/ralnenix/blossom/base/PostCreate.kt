package com.ralnenix.blossom.base

/**
 * Hook for classes that need to run code after they have been created.
 */
interface PostCreate {
    /**
     * This function is not invoked from the constructor.
     */
    fun onPostCreate()
}
