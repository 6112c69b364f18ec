/*
 * Models a comment in the node tree. It writes its stored value as <!--content--> and writes
 * nothing after itself. Cloning goes through the base node and is cast back to CommentNode.
 */
package com.huawei.allianceapp;

import java.io.IOException;

/**
 * 节点模型的注释节点。
 */
public class CommentNode extends BaseLeafNode {

    /**
     * 新建注释节点。
     *
     * @param data     注释内容
     */
    public CommentNode(String data) {
        super(data);
    }

    @Override
    public String getNodeName() {
        return "#comment";
    }

    /**
     * 获取注释内容。
     *
     * @return 注释内容
     */
    public String getContent() {
        return getCoreValue();
    }

    @Override
    public void writeHead(Appendable accum, int depth, DocumentNode.OutputConfig out) throws IOException {
        AbstractNode parent = this.parentNode;
        // Indenting needs pretty print. It then also needs either outline mode, or this node being
        // the first child of an element whose tag is block formatted. With pretty print and
        // outline both on, a comment is indented wherever it sits.
        if (out.isPrettyPrint() && (isFirstInParent() && parent instanceof ElementNode && ((ElementNode) parent).getTag().isBlockFormat() || out.isOutline())) {
            indent(accum, depth, out);
        }
        accum.append("<!--").append(getContent()).append("-->");
    }

    @Override
    public void writeTail(Appendable accum, int depth, DocumentNode.OutputConfig out) {
        // comments don't do text outers
    }

    @Override
    public CommentNode clone() {
        return (CommentNode) super.clone();
    }
}
