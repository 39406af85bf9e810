/*
 * Holds a sparse row of (variable id, coefficient) pairs as a singly linked list threaded through
 * the parallel arrays variables, values and next. Nodes are kept in ascending id order from head.
 * Removal writes -1 into a slot's variables entry, and later inserts may reuse that slot; when no
 * slot is free, all three arrays double. Each traversal starts at head and stops after currentSize
 * nodes. Stored ids map back to SolverVariable through cache.entries. Inserts and removals also
 * update each variable's usageCount and its registration with the owner row.
 */
package app.solver;

import java.util.Arrays;

public final class ArrayLinearRow implements LinearRow.LinearRowOwner {
    /**
     * The row this list belongs to, registered with variables through addToRow and removeFromRow.
     */
    public final LinearRow owner;
    /**
     * cache.entries is indexed by variable id, which turns stored ids back into SolverVariable
     * objects.
     */
    public final VariableCache cache;

    public ArrayLinearRow(LinearRow row, VariableCache cache) {
        this.owner = row;
        this.cache = cache;
    }

    /**
     * Number of live nodes; every walk is bounded by it as well as by the -1 terminator.
     */
    public int currentSize = 0;
    /**
     * Current capacity of the three arrays; it starts at 8 and doubles on growth.
     */
    public int HASH_SIZE = 8;
    public int[] variables = new int[HASH_SIZE];
    public int[] next = new int[HASH_SIZE];
    public float[] values = new float[HASH_SIZE];
    /**
     * Slot index of the first node, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * While needsReset is false, tail + 1 is the next fresh slot to hand out. Once needsReset is
     * set, a remove points tail at the slot it just freed.
     */
    public int tail = -1;
    /**
     * Set when sequential allocation reaches the array end or the arrays are full; from then on,
     * inserts look for a freed slot.
     */
    public boolean needsReset = false;

    @Override
    public void add(final SolverVariable variable, final float value) {
        // A zero coefficient removes the variable instead of storing a zero term.
        if (value == 0) {
            remove(variable, true);
            return;
        }
        // On an empty list the node always goes into slot 0.
        if (head == -1) {
            //如果没有节点，就加入到头部
            head = 0;
            values[head] = value;
            variables[head] = variable.id;
            next[head] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            currentSize++;
            if (!needsReset) {
                tail++;
                if (tail >= variables.length) {
                    needsReset = true;
                    tail = variables.length - 1;
                }
            }
        } else {
            //如果存在节点，就按id递增顺序插入
            int current = head;
            int counter = 0;
            int prev = -1;//记录新插入的节点应该插入的节点，放在这个节点之后
            // The walk either finds the id and overwrites its value, or leaves prev on the last
            // node with a smaller id. For example, with ids 2, 5, 9, inserting 7 sets prev to the
            // node for 5.
            while (current != -1 && counter < currentSize) {
                final int var = variables[current];
                if (var == variable.id) {//如果存在同一个变量的节点，就更新它
                    values[current] = value;
                    return;
                }
                if (var < variable.id) {
                    prev = current;
                }
                current = next[current];
                counter++;
            }
            // Normally the next fresh slot is used. In reuse mode, the slot at tail is taken if
            // remove freed it; otherwise a search is forced.
            counter = tail + 1;
            if (needsReset) {
                if (variables[tail] == -1) {
                    counter = tail;
                } else {
                    counter = variables.length;
                }
            }

            // Takes the first slot marked -1 when the arrays still have spare capacity.
            if (counter >= variables.length && currentSize < variables.length) {
                for (int j = 0; j < variables.length; j++) {
                    if (variables[j] == -1) {
                        counter = j;
                        break;
                    }
                }
            }

            // With no free slot, the node goes at the old length and the arrays double. For
            // example, at length 8, counter becomes 8, capacity 16 and tail 7, and tail then
            // advances to 8.
            if (counter >= variables.length) {
                counter = variables.length;
                HASH_SIZE *= 2;
                needsReset = false;
                tail = counter - 1;
                values = Arrays.copyOf(values, HASH_SIZE);
                variables = Arrays.copyOf(variables, HASH_SIZE);
                next = Arrays.copyOf(next, HASH_SIZE);
            }
            values[counter] = value;
            variables[counter] = variable.id;
            // Links the node after prev, or makes it the new head when no stored id is smaller.
            if (prev != -1) {
                next[counter] = next[prev];
                next[prev] = counter;
            } else {
                next[counter] = head;
                head = counter;
            }
            variable.usageCount++;
            variable.addToRow(owner);
            currentSize++;
            if (!needsReset) {
                tail++;
            }
            // Full arrays switch inserts to reuse mode.
            if (currentSize >= variables.length) {
                needsReset = true;
            }

            if (tail >= variables.length) {
                needsReset = true;
                tail = variables.length - 1;
            }
        }
    }

    @Override
    public SolverVariable getVariable(final int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            if (counter == index) {
                return ((SolverVariable[]) cache.entries)[variables[current]];
            }
            current = next[current];
            counter++;
        }
        return null;
    }

    @Override
    public void clear() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            SolverVariable variable = ((SolverVariable[]) cache.entries)[variables[current]];
            if (variable != null) {
                variable.removeFromRow(owner);
            }
            current = next[current];
            counter++;
        }
        head = -1;
        tail = -1;
        needsReset = false;
        currentSize = 0;
    }

    @Override
    public float remove(final SolverVariable variable, final boolean removeFromDefinition) {
        int current = head;
        if (current == -1) {
            return 0;
        }
        int counter = 0;
        int prev = -1;
        while (current != -1 && counter < currentSize) {
            if (variables[current] == variable.id) {
                if (current == head) {
                    head = next[current];
                } else {
                    next[prev] = next[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(owner);
                }
                // In reuse mode this points tail at the freed slot so the next insert takes it.
                if (needsReset) tail = current;
                variable.usageCount--;
                currentSize--;
                variables[current] = -1;
                return values[current];
            }
            prev = current;
            current = next[current];
            counter++;
        }
        return 0;
    }

    @Override
    public boolean hasVariable(final SolverVariable v) {
        int current = head;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            if (variables[current] == v.id) {
                return true;
            }
            current = next[current];
            counter++;
        }
        return false;
    }

    @Override
    public void negate() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            values[current] *= -1;
            current = next[current];
            counter++;
        }
    }

    @Override
    public float getValue(final int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            if (counter == index) {
                return values[current];
            }
            current = next[current];
            counter++;
        }
        return 0;
    }

    @Override
    public void addWithEpsilon(final SolverVariable variable, final float value, final boolean removeFromDefinition) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        if (head == -1) {
            //如果没有节点，就加入到头部
            head = 0;
            values[head] = value;
            variables[head] = variable.id;
            next[head] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            currentSize++;
            if (!needsReset) {
                tail++;
                if (tail >= variables.length) {
                    needsReset = true;
                    tail = variables.length - 1;
                }
            }
        } else {
            //如果存在节点，就按id递增顺序插入
            int current = head;
            int counter = 0;
            int prev = -1;
            while (current != -1 && counter < currentSize) {
                final int var = variables[current];
                if (var == variable.id) {//如果存在同一个变量的节点，就更新它
                    float amount = values[current] + value;
                    if (amount > -0.001f && amount < 0.001f) {
                        amount = 0;
                    }
                    values[current] = amount;
                    if (amount == 0) {
                        if (current == head) {
                            head = next[current];
                        } else {
                            next[prev] = next[current];
                        }
                        if (removeFromDefinition) {
                            variable.removeFromRow(owner);
                        }
                        if (needsReset) tail = current;
                        variable.usageCount--;
                        currentSize--;
                    }
                    return;
                }
                if (var < variable.id) {
                    prev = current;
                }
                current = next[current];
                counter++;
            }
            // Chooses the slot the same way add does.
            counter = tail + 1;
            if (needsReset) {
                if (variables[tail] == -1) {
                    counter = tail;
                } else {
                    counter = variables.length;
                }
            }

            if (counter >= variables.length && currentSize < variables.length) {
                for (int j = 0; j < variables.length; j++) {
                    if (variables[j] == -1) {
                        counter = j;
                        break;
                    }
                }
            }


            if (counter >= variables.length) {
                counter = variables.length;
                HASH_SIZE *= 2;
                needsReset = false;
                tail = counter - 1;
                values = Arrays.copyOf(values, HASH_SIZE);
                variables = Arrays.copyOf(variables, HASH_SIZE);
                next = Arrays.copyOf(next, HASH_SIZE);
                needsReset = false;
            }
            values[counter] = value;
            variables[counter] = variable.id;
            if (prev != -1) {
                next[counter] = next[prev];
                next[prev] = counter;
            } else {
                next[counter] = head;
                head = counter;
            }
            variable.usageCount++;
            variable.addToRow(owner);
            currentSize++;
            if (!needsReset) {
                tail++;
            }
            if (tail >= variables.length) {
                tail = variables.length - 1;
                needsReset = true;
            }
        }
    }

    @Override
    public float getVariableValue(final SolverVariable variable) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            if (variables[current] == variable.id) {
                return values[current];
            }
            current = next[current];
            counter++;
        }
        return 0;
    }


    @Override
    public int getCount() {
        return currentSize;
    }

    @Override
    public String toString() {
        String result = "";
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            result += " -> ";
            result += values[current] + " : ";
            result += ((SolverVariable[]) cache.entries)[variables[current]];
            current = next[current];
            counter++;
        }
        return result;
    }

    @Override
    public float substitute(LinearRow definition, final boolean removeFromDefinition) {
        final float value = getVariableValue(definition.variable);
        remove(definition.variable, removeFromDefinition);

        final LinearRow.LinearRowOwner rowOwner = definition.rowOwner;
        final int count = rowOwner.getCount();
        for (int i = 0; i < count; i++) {
            final SolverVariable variable = rowOwner.getVariable(i);
            final float value2 = rowOwner.getVariableValue(variable);
            final float amount = value * value2;
            addWithEpsilon(variable, amount, removeFromDefinition);
        }
        return value;
    }

    @Override
    public void divide(final float value) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            values[current] /= value;
            current = next[current];
            counter++;
        }
    }
}
