/*
 * Serializable record holding a video deletion path, a time defaulting to 0, and the assiFilesName
 * and assiFileDeletePath lists.
 */
package com.alratia.robot.model

data class FileDeleteInfo (var deleteVideoPath:String?,
                                var deleteTime:Long=0L,
                                var assiFilesName: List<String>?,
                                var assiFileDeletePath: List<String>?) : java.io.Serializable
