/*
 * A class with no properties or members, so its instances carry no data.
 */
package com.selvalor.data

class CommonReq
