package com.fendenor.soa.services;

/**
 * A callback that a service provider hands to the service it exposes.
 */
public interface T24ServiceCallBack {
}
