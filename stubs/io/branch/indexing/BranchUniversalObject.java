// Stand-in for Branch's universal object: only the content metadata of a deep link.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

public class BranchUniversalObject {
  private ContentMetadata contentMetadata = new ContentMetadata();

  public ContentMetadata getContentMetadata() {
    return contentMetadata;
  }
}
