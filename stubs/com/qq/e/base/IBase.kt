// Stand-in for Tencent GDT's com.qq.e.base.IBase: the marker interface the app's activities carry.
package com.qq.e.base

interface IBase
