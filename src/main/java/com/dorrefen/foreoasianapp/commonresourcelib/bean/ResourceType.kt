package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * The technology a technologies info page explains.
 */
enum class ResourceType {
    Redled,
    Tsonic,
    Rf,
    Laser,
    Ems,
    Light
}
