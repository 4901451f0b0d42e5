package com.calnerix.fieldnet.data.model.response;

/**
 * metadata returned alongside a response; its content is not read
 */
public class Meta {
}
