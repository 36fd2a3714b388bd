/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.dorrefen.foreoasianapp.activitys.base.baseMVP;

public interface IBaseModel {
}
