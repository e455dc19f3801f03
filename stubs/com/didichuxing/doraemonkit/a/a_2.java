// Stand-in for DoKit's obfuscated kit base class: apps extend it to define their own kits.
package com.didichuxing.doraemonkit.a;

public class a_2 {
}
